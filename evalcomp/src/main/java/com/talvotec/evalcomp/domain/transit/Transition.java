package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

/**
 * A transition leaving an activity, found by its id through Activity.getTransition.
 */
public class Transition extends EObject {
  String id;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
