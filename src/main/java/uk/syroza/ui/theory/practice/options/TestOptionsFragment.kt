/*
 * Lets the user set up a practice test for the topic passed in the navigation arguments, then
 * starts it. On creation the view model gets the topic and loads its questions. Once the view
 * exists, it asks for the number of questions of the chosen type. That type is fixed for the smart
 * study and flagged topics and picked from a toggle group for the rest. Each count is stored and
 * passed to TestOptionsCallback. Pressing start reads the count, type and shuffle controls,
 * creates a session and opens it with the returned id.
 */
package uk.syroza.ui.theory.practice.options

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.delegate.viewbinding.viewBindingOf
import highlight.highlightCard
import highlight.highlightToolbar
import app.io.setSystemBarsLight
import navigation.setupToolbar
import app.rateus.choice.getTopicResources
import app.testoptions.TestOptionsCallback
import app.testoptions.OptionsRefreshAction
import app.testoptions.TestOptionsFragmentArgs
import app.testoptions.TestOptionsFragmentDirections
import app.base.BaseFragment
import uk.syroza.R
import app.databinding.DialogErrorBinding
import app.databinding.FragmentTestOptionsBinding
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum

class TestOptionsFragment : BaseFragment(R.layout.fragment_test_options, 4) {

    val binding: FragmentTestOptionsBinding by viewBindingOf(FragmentTestOptionsBinding::bind)
    val viewModel by viewModels<TestOptionsFragmentViewModel>()
    private val args by navArgs<TestOptionsFragmentArgs>()


    var shouldAutoSelect = false
    /**
     * Holds the latest count from questionsCount; stays at Int.MAX_VALUE until the first count
     * arrives.
     */
    var maxQuestions = Int.MAX_VALUE

    /**
     * True when the chosen type has no questions for the topic.
     */
    var noQuestionsAvailable = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The topic must be set before anything reads viewModel.topic, such as isSpecialTopic and
        // sessionQuestionType, which onViewCreated calls later.
        viewModel.topic = args.topic
        viewModel.initializeQuestions()
    }


    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(light = true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            setupToolbar(toolbar, R.drawable.ic_back)

            toolbar.highlightToolbar()
            container.highlightCard()

            // Special topics have a fixed type, so the type selector is hidden for them.
            containerQuestionType.isVisible = !isSpecialTopic()

            val sectionName = getString(args.topic.getTopicResources().titleRes)
            val topicPracticeText = getString(R.string.test_options_title, sectionName)
            textTopicSectionInfo.text = topicPracticeText

            buttonStartTest.setOnClickListener {
                startNewSession()
            }

            if (isSpecialTopic()) {
                // This branch runs only when isSpecialTopic is true, so the topic is always one of
                // the two listed cases.
                val type = when (args.topic) {
                    TopicEnum.SMART_STUDY -> SessionQuestionType.SMART_STUDY
                    TopicEnum.ALL_FLAGGED -> SessionQuestionType.FLAGGED
                    else -> throw IllegalStateException()
                }
                viewModel.loadQuestionsCount(type)
            } else {
                // The group also reports the button being unchecked when the selection moves, so
                // only the newly checked button triggers a load.
                groupButtonQuestionType.addOnButtonCheckedListener { _, _, isChecked ->
                    if (!isChecked) return@addOnButtonCheckedListener
                    viewModel.loadQuestionsCount(groupButtonQuestionType.sessionQuestionType)
                }
                // The listener is added before this call, so the initial check already loads the
                // count for ALL.
                groupButtonQuestionType.check(R.id.buttonTypeAll)
            }

            viewModel.questionsCount.observe(viewLifecycleOwner) { count ->
                maxQuestions = count.count
                TestOptionsCallback(this@TestOptionsFragment, 0).invoke(count)
            }

            // Start is enabled once any count is checked; nothing here disables it again.
            groupButtonQuestionCounts.addOnButtonCheckedListener { _, _, isChecked ->
                if (isChecked) buttonStartTest.isEnabled = true
            }

        }

    }


    fun startNewSession() {
        with(binding) {
            // A checked button labelled "20" gives 20, and buttonCountAll gives null.
            val count = groupButtonQuestionCounts.questionsCount
            val type = groupButtonQuestionType.sessionQuestionType
            viewModel.newSession(
                viewModel.topic,
                switchShuffle.isChecked,
                type,
                count,
                !isSpecialTopic()
            ).observe(viewLifecycleOwner) { sessionId ->
                findNavController().navigate(
                    TestOptionsFragmentDirections.actionTestOptionsFragmentToSessionFragment(sessionId)
                )
            }
        }
    }


    // null means every available question
    private val MaterialButtonToggleGroup.questionsCount
        get() = when (checkedButtonId) {
            // For any other button, its label text is parsed as the number of questions, so the
            // label must be a plain integer.
            R.id.buttonCountAll -> null
            else -> (findViewById<MaterialButton>(checkedButtonId).text.toString()).toInt()
        }


    private val MaterialButtonToggleGroup.sessionQuestionType
        get() = when {
            // Special topics return their fixed type whatever button is checked, so this group's
            // selection is ignored for them.
            viewModel.topic == TopicEnum.SMART_STUDY -> SessionQuestionType.SMART_STUDY
            viewModel.topic == TopicEnum.ALL_FLAGGED -> SessionQuestionType.FLAGGED
            else -> {
                when (checkedButtonId) {
                    R.id.buttonTypeAll -> SessionQuestionType.ALL
                    R.id.buttonTypeWrong -> SessionQuestionType.WRONG
                    R.id.buttonTypeUnseen -> SessionQuestionType.UNSEEN
                    else -> throw IllegalArgumentException()
                }
            }
        }


    // smart study and flagged topics have a fixed question type
    fun isSpecialTopic(): Boolean =
        viewModel.topic == TopicEnum.SMART_STUDY || viewModel.topic == TopicEnum.ALL_FLAGGED


    /**
     * Builds a confirm/cancel dialog. Confirm runs the callback and then dismisses; cancel only
     * dismisses.
     */
    fun displayErrorDialog(message: String?, callback: () -> Any?) {
        val dialogBinding = DialogErrorBinding.inflate(LayoutInflater.from(requireContext()))
        // A null message leaves the layout's own text in place.
        if (message != null) {
            dialogBinding.textMessage.text = message
        }
        val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)
                .create()
        dialogBinding.buttonConfirm.setOnClickListener {
            callback.invoke()
            dialog.dismiss()
        }
        dialogBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        // A transparent window background lets the inflated layout draw its own background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
