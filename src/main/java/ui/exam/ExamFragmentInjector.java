package ui.exam;

/**
 * Hilt's members-injector type for one of the fragment entry points. app.di.FragmentComponent
 * implements it; R8 inlined its inject method into the merged Hilt base, which sets the fields
 * itself, so only the type is left.
 */
public interface ExamFragmentInjector {
}
