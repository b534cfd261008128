/*
 * Callback interface reporting a TestDueOptionWidget together with its new checked state.
 */
package ui.intro.listener;

import uk.syroza.ui.intro.widget.TestDueOptionWidget;

public interface TestDueOptionListener {
    void onDueOptionChanged(TestDueOptionWidget widget, boolean checked);
}
