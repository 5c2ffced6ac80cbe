/*
 * Holds one task item for the current user, linking a process, a scenario instance and a composite
 * data map with the roles that user holds and the users related to it. Role checks read only the
 * stored role set, which setCurrentUserRoles can replace with another set.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.instance.ScenarioInstanceAbstract;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Todo extends EObject {

    private Process process;
    private ScenarioInstanceAbstract scenarioInstanceAbstract;
    private String actionOnObjectNameText;

    private Set<User> relatedUsers = new HashSet<User>();
    private Set<String> currentUserRoles = new HashSet<String>();
    private Date creationDate;
    /**
     * Set on its own; nothing ties it to relatedUsers.size(), so the two can differ.
     */
    private int totalRelatedUsers;
    private boolean owner;

    private TCompositeDataMap dataMap;

    public Process getProcess() {
        return process;
    }

    public Set<User> getRelatedUsers() {
        return relatedUsers;
    }

    /**
     * Stores the given set itself, replacing the empty default.
     */
    public void setRelatedUsers(Set<User> users) {
        relatedUsers = users;
    }

    public ScenarioInstanceAbstract getScenarioInstanceAbstract() {
        return scenarioInstanceAbstract;
    }

    public void setProcess(Process process) {
        this.process = process;
    }

    public void setScenarioInstanceAbstract(ScenarioInstanceAbstract scenarioInstance) {
        this.scenarioInstanceAbstract = scenarioInstance;
    }

    public String getActionOnObjectNameText() {
        return actionOnObjectNameText;
    }

    public void setActionOnObjectNameText(String actionOnObjectNameText) {
        this.actionOnObjectNameText = actionOnObjectNameText;
    }

    public Set<String> getCurrentUserRoles() {
        return this.currentUserRoles;
    }

    public void setCurrentUserRoles(Set<String> currentUserRoles) {
        this.currentUserRoles = currentUserRoles;
    }

    public void setTotalRelatedUsers(int size) {
        this.totalRelatedUsers = size;
    }

    public int getTotalRelatedUsers() {
        return totalRelatedUsers;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isOwner() {
        return owner;
    }

    /**
     * Checks only the current user's roles, whatever activity is concerned.
     */
    public boolean hasRole(String role) {
        return this.getCurrentUserRoles().contains(role);
    }

    /**
     * True only when the role is held by the current user and also listed among the activity's
     * performer role names.
     */
    public boolean hasRole(String role, Activity act) {
        if (this.getCurrentUserRoles().contains(role) && act.getRoleNamePerformers().contains(role)) 
            return true;
        else
            return false;
    }

    public void setDataMap(TCompositeDataMap dataMap) {
        this.dataMap = dataMap;

    }

    public TCompositeDataMap getDataMap() {
        return this.dataMap;

    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

}
