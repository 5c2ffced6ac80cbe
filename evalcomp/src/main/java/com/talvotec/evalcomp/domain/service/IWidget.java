package com.talvotec.evalcomp.domain.service;

/**
 * Read-only view of a widget's texts, each given as plain text and as an i18n key.
 */
public interface IWidget {
  public String getTitle();

  public String getDescription();

  // i18n key of the title
  public String getTitlei18n();

  // i18n key of the description
  public String getDescriptioni18n();

  public boolean isEditable();
}
