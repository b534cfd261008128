package drawer

/**
 * The profile link of the navigation drawer; MainActivity holds it as "defaultDrawerProfileLink".
 */
class DrawerProfileLink
