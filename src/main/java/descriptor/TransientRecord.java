/*
 * A SourceRecord built from a source and a TransientProvider, whose string form prefixes the
 * source with "{Transient} : ".
 */
package descriptor;

import records.SourceRecord;

import sources.Source;

public final class TransientRecord extends SourceRecord {
    @Override
    public final String toString() {
        return "{Transient} : " + this.getSource();
    }

    public TransientRecord(Source source, TransientProvider provider) {
        super(source, provider);
    }
}
