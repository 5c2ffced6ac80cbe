/*
 * Holds a password prompt's title and description, each beside a matching i18n string, stored as
 * given and null until set.
 */
package com.talvotec.evalcomp.domain.service;

import com.talvotec.evalcomp.domain.EObject;

public class ExtendPassword extends EObject {
  String title;
  String titlei18n;
  String description;
  String descriptioni18n;

  public String getTitle() {
    return title;
  }

  public void setTitle(String _title) {
    title = _title;
  }

  public String getTitlei18n() {
    return titlei18n;
  }

  /**
   * Writes titlei18n, not title, whatever the parameter name suggests.
   */
  public void setTitlei18n(String _title) {
    titlei18n = _title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String _description) {
    description = _description;
  }

  public String getDescriptioni18n() {
    return descriptioni18n;
  }

  public void setDescriptioni18n(String _description) {
    descriptioni18n = _description;
  }

}
