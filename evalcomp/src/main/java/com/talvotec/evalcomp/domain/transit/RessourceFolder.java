package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/*
 * A folder of ressources. The RessourceFolder is a recursive object : a folder can
 * have sub-folders.
 */
public class RessourceFolder extends EObject implements RessourceItem, Serializable {
  private String name;
  private Date date;
  private Set<String> shareds;
  private Set<String> owners;
  private boolean editable=true;
  /**
   * Both lists start empty, so a new folder can be filled and walked before any setter runs.
   */
  private List<RessourceFolder> folderList = new ArrayList<RessourceFolder>();
  private List<RessourceItem> itemList = new ArrayList<RessourceItem>();
  private String ressourceKey;
  private String pluginKey;
  /**
   * Stays null until setUrl is called.
   */
  private String url = null;

  public static final Integer RESSOURCE = 0;
  /**
   * State codes for the state field. RESSOURCE is the default; NULLRESSOURCE is what
   * isNullRessource tests for.
   */
  public static final Integer NULLRESSOURCE = 1;
  /*
   * Field used for type identification
   */
  private static String myType = "RessourceFolder";
  private Integer state = RESSOURCE;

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

  public List<RessourceFolder> getFolderList() {
    return folderList;
  }

  public List<RessourceItem> getItemList() {
    return itemList;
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

  @Override
  public String getType() {
    return myType;
  }

  public String getUrl() {
    return url;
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

  public void setFolderList(List<RessourceFolder> folderList) {
    this.folderList = folderList;
  }

  public void setItemList(List<RessourceItem> itemList) {
    this.itemList = itemList;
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

  // also propagates the key to the direct items and sub-folders
  @Override
  public void setPluginKey(String s) {
    this.pluginKey = s;
    for (RessourceItem ri : getItemList())
      ri.setPluginKey(s);
    // Each sub-folder runs this same method, so the key reaches every depth of the tree. A list
    // set to null throws here.
    for (RessourceItem ri : getFolderList())
      ri.setPluginKey(s);
  }

  @Override
  public void setShareds(Set<String> shareds) {
    this.shareds = shareds;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public Integer getState() {
    return state;
  }

  public void setState(Integer state) {
    this.state = state;
  }

  public boolean isNullRessource() {
    // Uses equals, so Integer values compare by value, not identity. A null state set through
    // setState throws NullPointerException.
    return state.equals(NULLRESSOURCE);
  }

}
