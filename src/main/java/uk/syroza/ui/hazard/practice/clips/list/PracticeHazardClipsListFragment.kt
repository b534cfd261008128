package uk.syroza.ui.hazard.practice.clips.list

/** The clip list base under the name the shared callbacks use. */
typealias PracticeHazardClipsListFragment = AClipsListFragment
