/*
 * Value object holding an exam's minutes and clip count; equality uses only those two, while the
 * topic count is fixed at 5.
 */
package app.exam;

public final class ExamTestParams {
    public final int clips;
    public final int minutes;

    public ExamTestParams(int minutes, int clips) {
        this.minutes = minutes;
        this.clips = clips;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExamTestParams)) {
            return false;
        }
        ExamTestParams examTestParams = (ExamTestParams) obj;
        return this.minutes == examTestParams.minutes && this.clips == examTestParams.clips;
    }

    @Override
    public final int hashCode() {
        // Mixes in the constant topic count 5: minutes 57 and clips 14 give (57*31+14)*31+5 =
        // 55216.
        return (((this.minutes * 31) + this.clips) * 31) + 5;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ExamTestParams(minutes=");
        sb2.append(this.minutes);
        sb2.append(", clips=");
        return sb2.append(this.clips).append(", topics=5)").toString();
    }
}
