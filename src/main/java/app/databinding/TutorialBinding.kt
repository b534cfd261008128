package app.databinding

/** The tutorial's binding under the name ActionClickListener's page-selected branch (kind 16) uses. */
typealias TutorialBinding = FragmentTutorialBinding
