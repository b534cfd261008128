package vehicle.video;

/**
 * Hilt's members-injector type for uk.syroza.ui.theory.exam.start.StartExamFragment (injected by
 * app.exam.InjectableFragment, mode 1). app.di.FragmentComponent implements it; R8 inlined its
 * inject method into the merged Hilt base, which sets the fields itself, so only the type is left.
 */
public interface StartExamInjector {
}
