package ui.home;

/**
 * Hilt's members-injector type for uk.syroza.ui.main.home.HomeFragment (injected by
 * ui.home.HiltHomeFragment). app.di.FragmentComponent implements it; R8 inlined its inject method
 * into the merged Hilt base, which sets the fields itself, so only the type is left.
 */
public interface HomeFragmentInjector {
}
