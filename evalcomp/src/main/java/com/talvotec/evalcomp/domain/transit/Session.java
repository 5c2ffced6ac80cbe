package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The todos of one evaluation definition, as ContextRef keeps them by that definition's id.
 */
public class Session extends EObject {
  List<Todo> todos = new ArrayList<Todo>();

  public List<Todo> getTodos() {
    return todos;
  }

  public void setTodos(List<Todo> todos) {
    this.todos = todos;
  }
}
