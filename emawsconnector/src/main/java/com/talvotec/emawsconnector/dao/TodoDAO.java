package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.transit.ContextRef;
import com.talvotec.evalcomp.domain.transit.Todo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TodoDAO {

	EmaWSConnector emaWSConnector;

	public TodoDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}

	public List<Todo> getTodos(){
		return emaWSConnector.read("activity/getTodos?login="+emaWSConnector.getLogin(), ArrayList.class);
	}

	public List<Todo> getTodoED(EvaluationDefinition ed){
		return emaWSConnector.read("activity/getTodoED?edid="+ed.getId()
				+"&login="+emaWSConnector.getLogin(), ArrayList.class);
	}
	
	public Set<ContextRef> getTodoEDs(List<Long> idsED){
		// HashSet is the reply type. The list of ids itself is the request body.
    	return emaWSConnector.postForObject("activity/getTodoEDs", idsED, HashSet.class);
	}

	
}
