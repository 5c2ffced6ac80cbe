package com.talvotec.evalcomp.domain.transit;

import java.util.Date;
import java.util.Set;

/*
 * This interface is used to present an item of a RessourceFolder
 */
public interface RessourceItem {

  /*
   * Modify the date of this item.
   */
  public void setDate(Date newDate);

  /*
   * get the date of this item.
   */
  public Date getDate();

  /*
   * Add an owner name in the list
   * 
   */
  public void addOwner(String path, String owner);

  /*
   * Add a sharing name in the list
   * 
   */
  public void addShared(String path, String share);

  /*
   * Retrieve the name of the item
   * 
   */
  public String getName();

  /*
   * Retrieve the list of owner names.
   * 
   */
  public Set<String> getOwners();

  /**
   * Key of the plugin holding this item. A folder passes its key down to its contents.
   */
  public String getPluginKey();

  /*
   * get the key of this item
   * 
   */
  public String getRessourceKey();

  /*
   * Retrieve the list of sharing names.
   * 
   */
  public Set<String> getShareds();

  /**
   * Fixed per class: "RessourceFile" or "RessourceFolder" in the implementations here.
   */
  public String getType();

  /*
   * Determine if this item could be changed or not
   */
  public boolean isEditable();

  /*
   * Set the editable status of this item
   */
  public void setEditable(boolean edit);


  /*
   * Change the name of the item
   */
  public void setName(String name);

  /*
   * set the owners of this item to the list given in parameter.
   */
  public void setOwners(Set<String> list);

  /**
   * Folders also apply the key to every contained item and sub-folder.
   */
  public void setPluginKey(String s);

  /*
   * set the list of shareds names to the list given in parameter.
   */
  public void setShareds(Set<String> list);


}
