package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import java.util.HashMap;

/**
 * <h1>PropertiesController</h1>
 * <p>
 * Controller class for handling and obtaining properties from the model's objects that are loaded.
 * Properties can be retrieved all at once or for a specific object's id.
 * </p>
 */
public class PropertiesController extends Observer<PropertiesController.PropertiesListener> {

  public enum RetrieveStatus {
    NOT_REQUESTED, WORKING, SUCCESS, FAILED, EMPTY
  }

  public interface PropertiesListener {
    void onPropertiesReady(HashMap<String, String> properties, RetrieveStatus result);
  }

  // -- Members --
  private HashMap<String, String> mProperties = new HashMap<String, String>();

  private RetrieveStatus retrieveStatus = RetrieveStatus.NOT_REQUESTED;

  public void getObjectProperties(int dbIdList) {
    mProperties.clear();
    JsCmd.getObjectProperties(dbIdList);
    // The status becomes WORKING only after the command has been sent.
    retrieveStatus = RetrieveStatus.WORKING;
  }

  public HashMap<String, String> getProperties() {
    // Returns the live map, not a copy, so entries added later through put show up in it.
    return mProperties;
  }

  public void populateFinished(RetrieveStatus result) {
    retrieveStatus = result;
    // Every listener receives the same map instance together with the final status.
    for (PropertiesListener obs : getObservers()) {
      obs.onPropertiesReady(mProperties, retrieveStatus);
    }
  }

  public void populateProperties() {
    JsCmd.getAllProperties();
    retrieveStatus = RetrieveStatus.WORKING;
  }

  public void put(String key, String value) {
    // Adds a key or overwrites its value; entries are cleared when properties for a single object
    // are requested.
    mProperties.put(key, value);
  }

}
