/*
 * Reads and changes plans on the service through a shared EmaWSConnector. Every change method
 * checks the service's reply. On success it calls getPlan, so the caller receives the plan as the
 * service now holds it; on any other reply it returns null.
 */
package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.plan.Plan;
import com.talvotec.evalcomp.service.ws.WsErrors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlanDAO {

	EmaWSConnector emaWSConnector;

	public PlanDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}

	public List<Plan> getPlans() {
		return emaWSConnector.read("plan/getAll?login="
				+ emaWSConnector.getLogin(), ArrayList.class);
	}

	public Plan getPlan(Long id) {
		try{
			return emaWSConnector.read(
					"plan/getPlan?id=" + id + "&login="
							+ emaWSConnector.getLogin(), Plan.class);
		}catch(Exception e){
			Integer error = emaWSConnector.read(
					"plan/getPlan?id=" + id + "&login="
							+ emaWSConnector.getLogin(), Integer.class);
			System.out.println("erreur : "+error);
			return null;
		}
	}
	
	public Plan addPlan(String nom, String organisation, String ville){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("nom",nom);
		map.put("organisation",organisation);
		map.put("ville",ville);
		Long result = emaWSConnector.postForObject("plan/addPlan", map, Long.class);
		// A non-null, non-negative reply is taken as the new plan's id and fetched; null or a
		// negative value yields null.
		if(result != null && result >= 0){
			return getPlan(result);
		}
		return null;
	}

	public Plan addReferentiel(Plan plan, Referentiel referentiel){
		Integer result = emaWSConnector.read("plan/updateReferentiel?plan="+plan.getId()+
				"&referentiel="+referentiel.getId()+
				"&action=add"+
				"&login="+emaWSConnector.getLogin(), Integer.class);
		if(result != null && result==WsErrors.WS_OK){
			return getPlan(plan.getId());
		}
		return null;
	}
	
	public Plan removeReferentiel(Plan plan, Referentiel referentiel){
		Integer result = emaWSConnector.read("plan/updateReferentiel?plan="+plan.getId()+
				"&referentiel="+referentiel.getId()+
				"&action=remove"+
				"&login="+emaWSConnector.getLogin(), Integer.class);
		if(result != null && result==WsErrors.WS_OK){
			return getPlan(plan.getId());
		}
		return null;
	}

	/**
	 * action and role are copied into the query unchanged. logins must not be empty, because the
	 * trim below would call substring(0, -1) and throw StringIndexOutOfBoundsException.
	 */
	public Plan updateEntities(Long planID, Set<String> logins, String action, String role){
		String entities = "";
		for (String s : logins){
			entities+=s;
			entities+=",";
		}
		entities=entities.substring(0,entities.length()-1);
		Integer result = emaWSConnector.read("plan/updateEntities?plan="+planID+
				"&entities="+entities+
				"&role="+role+
				"&action="+action+
				"&login="+emaWSConnector.getLogin(), Integer.class);
		if(result != null && result==WsErrors.WS_OK){
			return getPlan(planID);
		}
		return null;
	}
	
}
