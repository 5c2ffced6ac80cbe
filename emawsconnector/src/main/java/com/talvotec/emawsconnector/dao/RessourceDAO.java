/*
 * Manages resource definitions on the service: it registers one for an activity, saves and reads
 * its content as text, and deletes it, each time identifying the resource by its id.
 */
package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.RessourceDefinition;

import java.util.HashMap;
import java.util.Map;

public class RessourceDAO {



	EmaWSConnector emaWSConnector;

	public RessourceDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}
	
	public Integer addRessourceDefinitionToES(Long idES, String activityId, String name){
		Map<String, String> m = new HashMap<String, String>();
		m.put("idES", String.valueOf(idES));
		m.put("activityId", activityId);
		// The plugin key is fixed, so every resource registered here uses the same one.
		m.put("pluginkey", "JACKRABBIT");
		m.put("name", name);
		return emaWSConnector.postForObject("ressource/addRessourceDefinitionToES", m, Integer.class);
	}

	public Integer saveRessource(RessourceDefinition rd, String content){
		Map<String, String> m = new HashMap<String, String>();
		m.put("id", String.valueOf(rd.getId()));
		m.put("content", content);
		return emaWSConnector.postForObject("ressource/saveRessource", m, Integer.class);
	}
	
	public String getRessourceAsString(RessourceDefinition rd){
		// toString throws NullPointerException when rd has no id, while saveRessource would send
		// the text null through String.valueOf.
		return emaWSConnector.read("ressource/getRessourceAsString?id="+rd.getId().toString()+
				"&login="+emaWSConnector.getLogin(), String.class);
	}
	
	public void deleteRessource(RessourceDefinition rd){
		String uri = "ressource/deleteRessource?id="+rd.getId();
		emaWSConnector.delete(uri);
	}
}
