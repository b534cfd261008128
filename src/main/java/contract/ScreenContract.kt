package contract

import ui.icons.IconCallbacks

/** What the guides list screen offers its rows (GuidesListAdapter): opening a guide. */
interface ScreenContract : IconCallbacks
