/*
 * Holds a tab's display name and slug; with no equals override, tabs match only by identity.
 */
package com.braroto.oss.barista.tabs

class ANTabBarItem(var name: String, var slug: String) {

}
