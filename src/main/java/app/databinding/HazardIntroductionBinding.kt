package app.databinding

/** The hazard introduction's binding, under the name ActionClickListener kind 4 uses. */
typealias HazardIntroductionBinding = FragmentHazardIntroductionBinding
