/*
 * Extends CommonWidget with a single display name, stored as given and null until set.
 */
package com.talvotec.evalcomp.domain.service;

public class WidgetEval extends CommonWidget {
  String displayName;

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String _displayName) {
    displayName = _displayName;
  }


}
