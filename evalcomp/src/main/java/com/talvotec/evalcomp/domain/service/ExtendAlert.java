/*
 * Holds the text of an alert as three plain strings (title, header and body), each beside a
 * matching i18n string. The class only stores and returns what it is given, with no checks or
 * defaults, so every field stays null until set.
 */
package com.talvotec.evalcomp.domain.service;

import com.talvotec.evalcomp.domain.EObject;

public class ExtendAlert extends EObject {
  String title;
  String titlei18n;
  String header;
  String headeri18n;
  String body;
  String bodyi18n;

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
   * Writes titlei18n, not title, despite the parameter name.
   */
  public void setTitlei18n(String _title) {
    titlei18n = _title;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String _body) {
    body = _body;
  }

  public String getBodyi18n() {
    return bodyi18n;
  }

  public void setBodyi18n(String _bodyi18n) {
    bodyi18n = _bodyi18n;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(String _header) {
    header = _header;
  }

  public String getHeaderi18n() {
    return headeri18n;
  }

  public void setHeaderi18n(String _headeri18n) {
    headeri18n = _headeri18n;
  }


}
