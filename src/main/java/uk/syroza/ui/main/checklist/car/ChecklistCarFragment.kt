package uk.syroza.ui.main.checklist.car

import uk.syroza.R
import app.databinding.ToDoNotToDoBinding
import todo.UIToDoNotToDo
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

/**
 * Like the break-down page, it overrides the title, icon and content layout. Unlike it, it also
 * fills that layout in onViewCreated.
 */
class ChecklistCarFragment : AChecklistItemFragment() {
    override val titleRes: Int = R.string.heading_21
    override val iconRes: Int = R.drawable.directions_car_24px
    override val contentLayoutRes: Int = R.layout.checklist_car_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept first so the base's own view setup finishes before this method reads
        // binding.containerContent.
        super.onViewCreated(view, savedInstanceState)

        // first() throws NoSuchElementException if containerContent has no children at this point.
        // Any further children are ignored.
        val toDoNotToDoBinding = ToDoNotToDoBinding.bind(binding.containerContent.children.first())

        // Seven "show me" entries, kept in display order. The raw triple-quoted answers keep their
        // line breaks, so the blank lines are part of the answer text. Their continuation lines
        // start at column zero, so indenting them would add those spaces to the text.
        val part1Items = listOf<UIToDoNotToDo>(
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you wash and clean the rear windscreen?",
                answer = """Use the indicator stalk on the right-hand side with your fingers to start the fluids and rear wipers. Depending on your model, you’ll need to push or pull the stalk, or toggle part of it. Always keep your hands on the wheel and use your fingers to engage the controls.

The indicator stalks are the levers just behind your steering wheel. Before your test, make sure you’re familiar with the controls for the car you’ll be using.""",
            ),
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you wash and clean the front windscreen?",
                answer = """Pull the indicator stalk on the right-hand side towards you with an outstretched finger. Keep your eyes on the road and your hands on the wheel.

The indicator stalks are the levers just behind your steering wheel. Before your test, make sure you’re familiar with the controls for the car you’ll be using.""",
            ),
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you’d switch on your dipped headlights?",
                answer = """Your car will have either a switch or a knob to turn on the dipped headlights. Check the owner's handbook before your test if you aren’t sure where it is""",
            ),
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you’d set the rear demister?",
                answer = """Turn on the fan, set the dial to blow air at the rear windscreen, and turn the heat up. If there’s a separate demister button for the rear windscreen, use that to help demist quicker. It should have an icon in the shape of a square with wavy lines flowing into it from below to represent the warm air being blown at the window.""",
            ),
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you’d demist the front windscreen?",
                answer = """Turn on the fan, set the dial to blow air at the front windscreen, and turn the heat up. If there’s a demister button for the front windscreen, press that too – it’ll speed up the process. It should have an icon in the shape of a windscreen, with a round top and wavy lines flowing into it from below.""",
            ),
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you’d operate the horn?",
                answer = """Push the centre of the steering wheel or press a button on one of the stalks behind the steering wheel, to show it is working. Some cars have a specific panel for the horn, with an icon of a little horn on them, but most will still work if you just press firmly on the centre of the wheel. Only press the horn for 1-3 seconds.""",
            ),
            UIToDoNotToDo(
                question = "When it’s safe to do so, can you show me how you’d open and close the side window?",
                answer = """Use your right hand to press the side window buttons on the driver’s side door to open the windows. Then, use the same buttons to close the side windows.""",
            ),
        )

        // Fourteen "tell me" entries whose order is part of the content. The last answer refers to
        // questions 12, 13 and 14, which are the oil, coolant and brake fluid entries at 1-based
        // positions 12 to 14. Inserting, removing or moving an entry above them would make that
        // reference point at different questions.
        val part2Items = listOf<UIToDoNotToDo>(
            UIToDoNotToDo(
                question = """Tell me how you’d check that the brakes are working before starting a journey.""",
                answer = """Brakes should not feel spongy or slack. Brakes should be tested as you set off. Vehicle should not pull to one side.""",
            ),
            UIToDoNotToDo(
                question = """Tell me where you’d find the information for the recommended tyre pressures for this car and how tyre pressures should be checked.""",
                answer = """Manufacturer’s guide, use a reliable pressure gauge, check and adjust pressures when tyres are cold, don’t forget spare tyre, remember to refit valve caps.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you make sure your head restraint is correctly adjusted so it provides the best protection in the event of a crash.""",
                answer = """The head restraint should be adjusted so the rigid part of the head restraint is at least as high as the eye or top of the ears, and as close to the back of the head as is comfortable. Note: Some restraints might not be adjustable.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d check the tyres to ensure that they have sufficient tread depth and that their general condition is safe to use on the road.""",
                answer = """No cuts and bulges, 1.6mm of tread depth across the central three-quarters of the breadth of the tyre, and around the entire outer circumference of the tyre.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d check that the headlights and tail lights are working. You don’t need to exit the vehicle.""",
                answer = """Explain you’d operate the switch (turn on ignition if necessary), then walk round vehicle (as this is a ‘tell me’ question, you don’t need to physically check the lights).""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d know if there was a problem with your anti-lock braking system.""",
                answer = """Warning light should illuminate if there is a fault with the anti-lock braking system.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d check the direction indicators are working. You don’t need to exit the vehicle.""",
                answer = """Explain you’d operate the switch (turn on ignition if necessary), and then walk round vehicle (as this is a ‘tell me’ question, you don’t need to physically check the lights).""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d check the brake lights are working on this car.""",
                answer = """Explain you’d operate the brake pedal, make use of reflections in windows or doors, or ask someone to help.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d check the power-assisted steering is working before starting a journey.""",
                answer = """If the steering becomes heavy, the system may not be working properly. Before starting a journey, 2 simple checks can be made.

Gentle pressure on the steering wheel, maintained while the engine is started, should result in a slight but noticeable movement as the system begins to operate. Alternatively turning the steering wheel just after moving off will give an immediate indication that the power assistance is functioning.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you’d switch on the rear fog light(s) and explain when you’d use it/them. You don’t need to exit the vehicle.""",
                answer = """Operate switch (turn on dipped headlights and ignition if necessary). Check warning light is on. Explain use.""",
            ),
            UIToDoNotToDo(
                question = """Tell me how you switch your headlight from dipped to main beam and explain how you’d know the main beam is on.""",
                answer = """Operate switch (with ignition or engine on if necessary), check with main beam warning light.""",
            ),
            UIToDoNotToDo(
                question = """Open the bonnet and tell me how you’d check that the engine has sufficient oil.""",
                answer = """Identify dipstick/oil level indicator, describe check of oil level against the minimum and maximum markers.""",
            ),
            UIToDoNotToDo(
                question = """Open the bonnet and tell me how you’d check that the engine has sufficient engine coolant.""",
                answer = """Identify high and low level markings on header tank where fitted or radiator filler cap, and describe how to top up to correct level.""",
            ),
            UIToDoNotToDo(
                question = """Open the bonnet and tell me how you’d check that you have a safe level of hydraulic brake fluid.""",
                answer = """Identify reservoir, check level against high and low markings.

You need to open the bonnet and tell the examiner how you’d do the check if you’re asked question 12, 13 or 14.""",
            ),
        )

        // hide1 is used as it stands: it is the widget inside the bound layout whose own binding
        // exposes both target containers.
        val containerWidget = toDoNotToDoBinding.hide1
        // Each call pairs one of the widget's own containers with its list, so the show and tell
        // questions land in separate sections. Swapping the container arguments would swap which
        // section shows which list.
        containerWidget.populateItems(containerWidget.binding.containerShow, part1Items)
        containerWidget.populateItems(containerWidget.binding.containerTell, part2Items)
    }
}
