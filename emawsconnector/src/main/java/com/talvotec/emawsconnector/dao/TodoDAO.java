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
		List<Todo> result = new ArrayList<Todo>();
		result = emaWSConnector.read("activity/getTodos?login="+emaWSConnector.getLogin(), result.getClass());
		return result;
	}

	public List<Todo> getTodoED(EvaluationDefinition ed){
		List<Todo> result = new ArrayList<Todo>();
		result = emaWSConnector.read("activity/getTodoED?edid="+ed.getId()
				+"&login="+emaWSConnector.getLogin(), result.getClass());
		return result;
	}
	
	public Set<ContextRef> getTodoEDs(List<Long> idsED){
		// The empty set only supplies HashSet as the reply type. The list of ids itself is the
		// request body.
		Set<ContextRef> lcr = new HashSet<ContextRef>();

    	return emaWSConnector.postForObject("activity/getTodoEDs", idsED, lcr.getClass());
	}

	
}
