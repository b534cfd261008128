package app.download;

/**
 * Hilt's members-injector type for uk.syroza.service.VideoDownloadService.
 * app.di.ViewModelComponent (the service component) implements it; R8 inlined its inject method
 * into the merged Hilt base, which sets the fields itself, so only the type is left.
 */
public interface DownloadServiceInjector {
}
