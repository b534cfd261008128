package uk.syroza.ui.theory.practice.flagged;

import databinding.CancellableDialog;

/**
 * Kind 2 of FlaggedQuestionsClickListener as R8 merged it: a library dialog's toggle, which
 * nothing in the app constructs. Kept out of the build (pom.xml sources.excluded).
 */
final class FlaggedQuestionsLibraryKind {
    static void onClick(Object target, int kind) {
        switch (kind) {
            case 2:
                ((CancellableDialog)target).toggleView.toggle();
                return;
        }
    }
}
