package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class RessourceFile extends EObject implements RessourceItem, Serializable {
  private String size;
  private String name;
  private Set<String> shareds;
  private Set<String> owners;
  private Date date;
  private String ressourceKey;
  /**
   * New files start editable.
   */
  private boolean editable=true;
  private String pluginKey;

  /*
   * Field used for type identification
   */
  private static String myType = "RessourceFile";


  /**
   * Add an owner name in the list (do nothing if the name is null, empty or already
   * present in the list)
   * 
   * @param path
   * @param owner
   */
  @Override
  public void addOwner(String path, String owner) {
    // The owners set has no initial value, so this throws NullPointerException until setOwners
    // supplies a set. The path argument is not used.
    if (owner != null && owner.length() > 0)
      owners.add(owner);
  }

  /**
   * Add a sharing name in the list (do nothing if the name is null, empty or already
   * present in the list)
   * 
   * @param path
   * @param share
   */
  @Override
  public void addShared(String path, String share) {
    // The shareds set has no initial value, so this throws NullPointerException until setShareds
    // supplies a set. The path argument is not used.
    if (share != null && share.length() > 0)
      shareds.add(share);
  }

  @Override
  public Date getDate() {
    return date;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Set<String> getOwners() {
    return owners;
  }

  @Override
  public String getPluginKey() {
    return pluginKey;
  }

  @Override
  public String getRessourceKey() {
    return ressourceKey;
  }

  @Override
  public Set<String> getShareds() {
    return shareds;
  }

  public String getSize() {
    return size;
  }

  @Override
  public String getType() {
    // Always the fixed string "RessourceFile", whatever the instance. This tells files from
    // folders behind RessourceItem.
    return myType;
  }

  @Override
  public boolean isEditable() {
    return editable;
  }

  @Override
  public void setDate(Date newDate) {
    this.date = newDate;
  }

  @Override
  public void setEditable(boolean editable) {
    this.editable = editable;

  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void setOwners(Set<String> owners) {
    this.owners = owners;
  }

  public void setRessourceKey(String path) {
    this.ressourceKey = path;
  }

  @Override
  public void setPluginKey(String pluginKey) {
    this.pluginKey = pluginKey;
  }
  
  @Override
  public void setShareds(Set<String> shareds) {
    this.shareds = shareds;
  }

  public void setSize(String size) {
    this.size = size;
  }



}
