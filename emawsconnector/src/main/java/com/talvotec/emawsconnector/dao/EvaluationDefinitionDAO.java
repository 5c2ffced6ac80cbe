/*
 * Sends evaluation-definition operations to the web service through one shared EmaWSConnector.
 * Each method either fills a parameter map and passes it to postForObject, or builds a query
 * string ending with the connector's login and passes it to read. It then returns the decoded
 * reply unchanged. Domain objects contribute only their ids, plus a few fields for edits. Add and
 * remove pairs share one endpoint and differ only in the action value.
 */
package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.examen.ExamenDef;
import com.talvotec.evalcomp.domain.plan.Plan;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EvaluationDefinitionDAO {

	/**
	 * Connector for every call, and the source of the login that the read-based methods append;
	 * set once by the constructor.
	 */
	EmaWSConnector emaWSConnector;

	public EvaluationDefinitionDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}

	/**
	 * Returns the service's Long reply without checking it, so the caller decides what null or a
	 * negative value means.
	 */
	public Long addEvaluationDefinition(Date dateStart, Date dateEnd,
			String creator, String name, String description) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("dateStart",dateStart);
		map.put("dateEnd",dateEnd);
		map.put("creator",creator);
		map.put("name",name);
		map.put("description",description);
    	return emaWSConnector.postForObject("evaluationDefinition/addEvaluationDefinition", map, Long.class);
	}

	public EvaluationDefinition getEvaluationDefinition(Long edid) {
		return emaWSConnector.read("evaluationDefinition/getEvaluationDefinition?id="+edid+
				"&login="+emaWSConnector.getLogin(), EvaluationDefinition.class);
	}
	
	public Integer replacePlan(EvaluationDefinition ed, Plan plan){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("edid",ed.getId());
		map.put("planId",plan.getId());
    	return emaWSConnector.postForObject("evaluationDefinition/replacePlan", map, Integer.class);
	}
	
	public Integer replaceScenarioEvaluation(EvaluationDefinition ed, String uuid){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("edid",ed.getId());
		map.put("scenario",uuid);
    	return emaWSConnector.postForObject("evaluationDefinition/replaceScenarioEvaluation", map, Integer.class);
	}
	
	
	public Integer replaceMethodEval(EvaluationDefinition ed, MethodEval method){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("edid",ed.getId());
		map.put("methodId",method.getId());
		return emaWSConnector.postForObject("evaluationDefinition/replaceMethodEval", map, Integer.class);
	}

	/**
	 * The value is URL-encoded with the platform default charset so that a space or & cannot split
	 * the query; for example a b&c becomes a+b%26c. A null value throws NullPointerException.
	 */
	public Integer updateScenarioProperty(Long property, String value){
		value = URLEncoder.encode(value);
		return emaWSConnector.read("scenario/updateProperty?property="+property+
				"&value="+value+
				"&login="+emaWSConnector.getLogin(), Integer.class);
	}

	public Integer addExamen(EvaluationDefinition ed, Examen examen){
		return emaWSConnector.read("evaluationDefinition/updateExamen?ed="+ed.getId()+
				"&examen="+examen.getId()+"&action=add"+
				"&login="+emaWSConnector.getLogin(), Integer.class);
	}
	
	/**
	 * Sends the id of an ExamenDef under the same examen parameter that addExamen uses for an
	 * Examen, with action=remove.
	 */
	public Integer removeExamen(EvaluationDefinition ed, ExamenDef e){
		return emaWSConnector.read("evaluationDefinition/updateExamen?ed="+ed.getId()+
				"&examen="+e.getId()+"&action=remove"+
				"&login="+emaWSConnector.getLogin(), Integer.class);
	}
	
	/**
	 * Only the id, name and the two dates are sent; any other field of ed is left out of the
	 * request.
	 */
	public Integer editEvaluationDefinition(EvaluationDefinition ed){
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("edid", ed.getId());
		m.put("name", ed.getName());
		m.put("dateStart", ed.getDateStart());
		m.put("dateEnd", ed.getDateEnd());
		return emaWSConnector.postForObject("evaluationDefinition/editEvaluationDefinition",m, Integer.class);
	}
	
	/**
	 * Joins the entity uids into one comma-separated list in the set's iteration order. At least
	 * one entity is required: an empty set leaves an empty string, and substring(0, -1) then
	 * throws StringIndexOutOfBoundsException.
	 */
	public Integer addEntities(EvaluationDefinition ed, Set<Entity> entities, String role){
		String entitiesString = "";
		for (Entity e : entities){
			entitiesString+=e.getUid()+",";
		}
		// Drops the trailing comma the loop leaves: uids 4 and 9 build 4,9, which becomes 4,9.
		entitiesString=entitiesString.substring(0, entitiesString.length()-1);
		return emaWSConnector.read("evaluationDefinition/updateEntities?ed="+ed.getId()+
				"&entities="+entitiesString+
				"&role="+role+
				"&action=add"+
				"&login="+emaWSConnector.getLogin(), Integer.class);
	}
	
	/**
	 * Mirrors addEntities with action=remove and has the same non-empty precondition on entities.
	 */
	public Integer removeEntities(EvaluationDefinition ed, Set<Entity> entities, String role){
		String entitiesString = "";
		for (Entity e : entities){
			entitiesString+=e.getUid()+",";
		}
		entitiesString=entitiesString.substring(0, entitiesString.length()-1);
		return emaWSConnector.read("evaluationDefinition/updateEntities?ed="+ed.getId()+
				"&entities="+entitiesString+
				"&action=remove"+
				"&role="+role+
				"&login="+emaWSConnector.getLogin(), Integer.class);
	}
	
	/**
	 * Unlike the other posts, the request body here is the bare id rather than a parameter map.
	 */
	public Integer instantiateED(EvaluationDefinition ed){
		Long edid = ed.getId();
		return emaWSConnector.postForObject("evaluationDefinition/instantiateED", edid, Integer.class);
	}

	public Integer deleteEvaluationDefinition(EvaluationDefinition ed){
		return emaWSConnector.read(
				"evaluationDefinition/deleteEvaluationDefinition?ed="+ed.getId()
				+ "&login=" + emaWSConnector.getLogin(), Integer.class);
	}

	/**
	 * The whole id list goes into the map as one value under evaluationObjects;
	 * removeEvaluationObjects sends the same shape with action remove.
	 */
	public Integer addEvaluationObjects(EvaluationDefinition ed, List<Long> evaluationObjects){
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("edid", ed.getId());
		m.put("action", "add");
		m.put("evaluationObjects", evaluationObjects);
		return emaWSConnector.postForObject("evaluationDefinition/updateEvaluationObjects",m, Integer.class);
	}
	
	public Integer removeEvaluationObjects(EvaluationDefinition ed, List<Long> evaluationObjects){
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("edid", ed.getId());
		m.put("action", "remove");
		m.put("evaluationObjects", evaluationObjects);
		return emaWSConnector.postForObject("evaluationDefinition/updateEvaluationObjects",m, Integer.class);
	}
	
	/**
	 * Links the definition idEDef to idES with action add; removeEDefToES posts the same two ids
	 * with action remove.
	 */
	public Integer addEDefToES(Long idEDef, Long idES){
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("idEDef", idEDef);
		m.put("idES", idES);
		m.put("action", "add");
		return emaWSConnector.postForObject("evaluationDefinition/associateEDefToES",m, Integer.class);
	}
	
	public Integer removeEDefToES(Long idEDef, Long idES){
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("idEDef", idEDef);
		m.put("idES", idES);
		m.put("action", "remove");
		return emaWSConnector.postForObject("evaluationDefinition/associateEDefToES",m, Integer.class);
	}
	
}
