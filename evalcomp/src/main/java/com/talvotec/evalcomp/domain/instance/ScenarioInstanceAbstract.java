/*
 * Keeps per-scenario role assignments in localroles as strings of the form role_uid. addLocalRole
 * and removeLocalRole build that string directly. Lookups and bulk removal instead parse each
 * entry back through splitLocalRole, which matches it against the scenario definition's role
 * names, so scenarioDefinition must be set before those calls. The class also holds the process
 * instance id, creation date and events used by its subclasses.
 */
package com.talvotec.evalcomp.domain.instance;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Event;
import com.talvotec.evalcomp.domain.definition.ProcessRoleDefinition;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinitionAbstract;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import net.sf.gilead.annotations.ServerOnly;

public class ScenarioInstanceAbstract extends EObject {
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

   	Long id;
	@ServerOnly
	protected Set<String> localroles = new HashSet<String>();
	public Set<String> getLocalroles() {
		return localroles;
	}
	public void setLocalroles(Set<String> localroles) {
		this.localroles = localroles;
	}

	
	
	
	String processInstanceId;

	
	public String getProcessInstanceId() {
		return processInstanceId;
	}


	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}
	
	ScenarioDefinitionAbstract scenarioDefinition;
	
 
	

   public ScenarioDefinitionAbstract getScenarioDefinition() {
		return scenarioDefinition;
	}


	public void setScenarioDefinition(ScenarioDefinitionAbstract scenarioDefinition) {
		this.scenarioDefinition = scenarioDefinition;
	}


Date creationDate;
	
	public Date getCreationDate() {
	return creationDate;
}


public void setCreationDate(Date creationDate) {
	this.creationDate = creationDate;
}


	/**
	 * Default of no related users; ScenarioInstance overrides it with the holders of the init
	 * role.
	 */
	public Set<String> getRelatedUsersUid()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Returns the role name of each entry whose parsed uid equals login. For example, with entries
	 * evaluateur_u42 and expert_u42 and login u42, both roles come back.
	 */
	public Set<String> getLocalRolesForUser(String login)
	{
		Set<String> slr = new HashSet<String>();
		for(String localrole : localroles)
		{
		
			String[] s = this.splitLocalRole(localrole);
			String r = s[0];
			String uid = s[1];

			if(login.equals(uid))
			{
				slr.add(r);
			}

		}

		return slr;
		
	}
	/**
	 * Role names come from the process role definitions of the scenario's pid. If that chain
	 * throws, the set falls back to the init role alone.
	 */
	private Set<String> getScenarioRoles() {
		Set<String> roles = new HashSet<String>();
		try{
			for(ProcessRoleDefinition prd : this.scenarioDefinition.getPid().getProcessRoleDefinitions())
			{
				roles.add(prd.getName());
			}
		}
		catch(Exception e){
			roles.add(this.scenarioDefinition.getInitRole());
		}
	
		return roles;
	}


	/**
	 * The first scenario role that, with its _, prefixes the entry wins, and the rest after role_
	 * becomes the uid. For example, with role evaluateur, the entry evaluateur_u42 gives
	 * evaluateur and u42.
	 * When no role matches, both parts stay empty strings.
	 */
	private String[] splitLocalRole(String local)
	{
		
		
		String[] s = new String[2];
		String uid = "";
		String role = "";
		//Récupérer les rôles du processus
		

		for(String rolename : this.getScenarioRoles())
		{
		   // Requiring the underscore stops a role name that is only a prefix of another from
		   // matching: eval does not match evaluateur_u42.
		   if(local.startsWith(rolename + "_"))
			{
			   role = rolename;
			   uid = local.substring(rolename.length() + 1);
			   break;

				

			}
		}

		s[0] = role;
		s[1] = uid;
		return s;
	
				
	}

	
	
	/**
	 * Builds a fresh set of the entries whose uid differs from login and then swaps it in, so
	 * nothing is removed from localroles while it is being iterated.
	 */
	public void removeLocalRoleForUser(String login)
	{
		Set<String> lr = new HashSet<String>();
		for(String localrole : localroles)
		{
			String[] s = this.splitLocalRole(localrole);
			String uid = s[1];

			if(login.equals(uid) == false)
			{
				lr.add(localrole);
			}
		}
		localroles = lr;

		
	}
	public void addLocalRole(String role, String uid)
	{
			
		String localrole = role + "_" + uid; // A corriger en prenant le code interne rôle ?
		localroles.add(localrole);

		
	}

	public boolean removeLocalRole(String role, String uid)
	{
			
		String localrole = role + "_" + uid;
		return localroles.remove(localrole);

		
	}
	
	/**
	 * With not false, returns the uids of entries whose role equals role; with not true, the uids
	 * of entries with any other role. An entry matching no scenario role parses as two empty
	 * strings, so in the not case it adds an empty uid.
	 */
	public  Set<String> getUserForRole(String role, boolean not)
	{
		Set<String> userids = new HashSet<String>();
		
		for(String localrole : localroles)
		{
			String [] s = splitLocalRole(localrole);
			String r = s[0];
			String login = s[1];
			
			if(r.equals(role) && (not == false))
			{
				 userids.add(login);
			}
			else 
				if ((r.equals(role) == false) && (not == true))
						{userids.add(login); }
			
		}
		
		return userids;
		
	}
	
	
	
	Set<Event> events;

	public Set<Event> getEvents() {
		return events;
	}
	public void setEvents(Set<Event> events) {
		this.events = events;
	} 

}
