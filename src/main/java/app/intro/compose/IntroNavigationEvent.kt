package app.intro.compose

/**
 * A navigation request of the new intro, sent through IntroViewModel.introEventChannel; the three
 * ButtonStyles instances are its values.
 */
interface IntroNavigationEvent
