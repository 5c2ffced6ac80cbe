/*
 * Base for scenario definitions. It stores process metadata, a tree of SubScenarioDefinition
 * children and a ProcessInstanciationDefinition (pid) that owns roles and properties.
 * getDeadlines, getActivities and getPropertyByName all read through getProperties, which goes to
 * pid, so pid must be set before calling them. getAllEntityDefinitions and getAllChildren walk the
 * children tree recursively. getTop returns this here, while SubScenarioDefinition climbs to the
 * root.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.instance.ScenarioInstanceAbstract;
import com.talvotec.evalcomp.domain.transit.Activity;
import com.talvotec.evalcomp.domain.transit.SubActivity;

import java.util.HashSet;
import java.util.Set;

public class ScenarioDefinitionAbstract extends EObject {
	public Set<SubScenarioDefinition> getChildren() {
		return children;
	}
	public void setChildren(Set<SubScenarioDefinition> children) {
		this.children = children;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}


	public String getInitRole() {
		return initRole;
	}
	public void setInitRole(String initRole) {
		this.initRole = initRole;
	}
	public Integer getInstanciationMode() {
		return instanciationMode;
	}
	public void setInstanciationMode(Integer instanciationMode) {
		this.instanciationMode = instanciationMode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPackageId() {
		return packageId;
	}
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	public ProcessInstanciationDefinition getPid() {
		return pid;
	}
	public void setPid(ProcessInstanciationDefinition pid) {
		this.pid = pid;
	}
	public String getProcessDefinitionId() {
		return processDefinitionId;
	}
	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}
	public String getProcessDefinitionUUID() {
		return processDefinitionUUID;
	}
	public void setProcessDefinitionUUID(String processDefinitionUUID) {
		this.processDefinitionUUID = processDefinitionUUID;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public Set<ScenarioInstanceAbstract> getScenarioInstances() {
		return scenarioInstances;
	}
	public void setScenarioInstances(Set<ScenarioInstanceAbstract> scenarioInstances) {
		this.scenarioInstances = scenarioInstances;
	}
	public Integer getInstancesCount() {
		return instancesCount;
	}
	public void setInstancesCount(Integer instancesCount) {
		this.instancesCount = instancesCount;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Exact type match only, unlike pid.getPropertiesByType, which also accepts types such as
	 * "DEADLINE-x".
	 */
	public Set<Property> getDeadlines(){
		Set<Property> sp=getProperties();
		Set<Property> spp=new HashSet<Property>();
		for(Property p:sp){
			if(p.getType().equals("DEADLINE")){
				spp.add(p);
			}
		}
		return spp;
	}
	public Set<Property> getProperties(){
		// Returns pid's own set, so changes to it change the process definition.
		return getPid().getProperties();
	}
	/**
	 * Turns "ACTIVITY" properties into Activity and "ACTIVITY-SUB" into SubActivity, mapping name
	 * to id, value to description and data to UUID; other types are skipped. Example: a property
	 * with type "ACTIVITY-SUB", name "a1", value "Check" and data "u1" gives a SubActivity with id
	 * "a1", description "Check" and UUID "u1".
	 */
	public Set<Activity> getActivities(){
		Set<Property> sp=getProperties();
		Set<Activity> sa=new HashSet<Activity>();
		for(Property p:sp){
			if(p.getType().equals("ACTIVITY")){
				Activity a=new Activity();
				a.setId(p.getName());
				a.setDescription(p.getValue());
				a.setUUID(p.getData());
				sa.add(a);
			} else if(p.getType().equals("ACTIVITY-SUB")){
				// Adding it to a Set of Activity means SubActivity is an Activity subtype.
				SubActivity a=new SubActivity();
				a.setId(p.getName());
				a.setDescription(p.getValue());
				a.setUUID(p.getData());
				sa.add(a);
			}
		}
		return sa;
	}
	/**
	 * Collects the entity definitions of every role in pid; with withChildren true, it also adds
	 * those of all descendants. A missing pid or role set contributes nothing.
	 */
	public Set<EntityDefinition> getAllEntityDefinitions(Boolean withChildren){
		Set<EntityDefinition> sed=new HashSet<EntityDefinition>();
		if(pid!=null&&pid.getProcessRoleDefinitions()!=null){
			for(ProcessRoleDefinition prd:pid.getProcessRoleDefinitions()){
				for (EntityDefinitionAbstract EDefA : prd.getEntityDefinitions()) {
					// Every entity definition under these roles must be an EntityDefinition; any
					// other subtype throws ClassCastException.
					sed.add((EntityDefinition) EDefA);
				}
			}
		}
		if(withChildren&&children!=null&&!children.isEmpty()){
			for(ScenarioDefinitionAbstract sda:children){
				sed.addAll(sda.getAllEntityDefinitions(withChildren));
			}
		}
		return sed;
	}
	public ScenarioDefinitionAbstract getTop(){
		return this;
	}
	/**
	 * Returns all descendants but not this object. Example: A with child B, and B with child C,
	 * gives {B, C}.
	 */
	public Set<ScenarioDefinitionAbstract> getAllChildren(){
		Set<ScenarioDefinitionAbstract> ssda=new HashSet<ScenarioDefinitionAbstract>();
		if(children==null||children.isEmpty()){return ssda;}else{
			ssda.addAll(children);
			for(ScenarioDefinitionAbstract sda:children){
				ssda.addAll(sda.getAllChildren());
			}
		}
		return ssda;
	}
	/**
	 * Returns the first property whose name equals the argument, or null; name must not be null
	 * because equals is called on it.
	 */
	public Property getPropertyByName(String name){
		for(Property property:getProperties()){
			if(name.equals(property.getName())){
				return property;
			}
		}
		return null;
	}
	/**
	 * Null until set; the recursive methods treat null and empty alike.
	 */
	Set<SubScenarioDefinition> children;
	String author;
	String creationDate;
	String description;
	Long id;
	String initRole;
	/**
	 * Defaults to EvaluationDefinition.MODE_NONE until a mode is set.
	 */
	Integer instanciationMode=EvaluationDefinition.MODE_NONE;
	String name;
	String packageId;
	ProcessInstanciationDefinition pid;
	String processDefinitionId;
	String processDefinitionUUID;
	String version;
	Set<ScenarioInstanceAbstract> scenarioInstances;
	Integer instancesCount;
	String type;
}
