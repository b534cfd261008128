package app.tutorial.ui

import uk.syroza.ui.tutorial.steps.TutorialTestHostFragment

/** A test as the tutorial's sample-test dialog shows it: its [title] and a [detail] line. */
class TutorialSampleTest(val title: String, val detail: String)

/** The test host's sample test (TestHostClickListener mode 0): the one its sample question is from. */
val TutorialTestHostFragment.Companion.SAMPLE_TEST: TutorialSampleTest
    get() = TutorialSampleTest("Try a sample question", SAMPLE_QUESTION.questionId)
