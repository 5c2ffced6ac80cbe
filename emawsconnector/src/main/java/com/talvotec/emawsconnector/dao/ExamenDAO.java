/*
 * Queries the service for exams: searchExamen filters by author, name and evaluation objects, and
 * getExamen fetches one by id, each adding the connector login to the query.
 */
package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.examen.Examen;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ExamenDAO {

	EmaWSConnector emaWSConnector;
	
	public ExamenDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}

	public List<Examen> searchExamen(String auteur, String name, Set<EvaluationObject> evaluationObjects){
		String eos = "";
		// Every id is followed by a comma and the last one is kept, so ids 3 and 7 give 3,7, and
		// an empty set sends an empty value.
		for (EvaluationObject eo : evaluationObjects){
			eos=eos+eo.getId()+",";
		}
		String uri = "examen/search?auteur="+URLEncoder.encode(auteur)
				+"&name="+URLEncoder.encode(name)
				+"&evaluationObjects="+eos
				+"&login="+emaWSConnector.getLogin();
		// Only the raw ArrayList class reaches read, so the Examen element type is not passed to it.
		return emaWSConnector.read(uri, ArrayList.class);
	}

	public Examen getExamen(Long id){
		return emaWSConnector.read("examen/getExamen?id="+id+
				"&login="+emaWSConnector.getLogin(), Examen.class);
	}



}
