package com.talvotec.evalcomp.domain.service;

import com.talvotec.evalcomp.domain.EObject;

/**
 * An activity of an extended process definition, with the service that carries it out.
 */
public class ExtendActivity extends EObject {
  String id;
  Service service;

  public String getId() {
    return id;
  }

  public void setId(String _id) {
    id = _id;
  }

  public Service getService() {
    return service;
  }

  public void setService(Service _service) {
    service = _service;
  }
}
