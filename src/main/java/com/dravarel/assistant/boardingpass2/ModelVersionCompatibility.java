/*
 * Three possible outcomes of a model version check: compatible, received version lower, or
 * received version higher.
 */
package com.dravarel.assistant.boardingpass2;

public enum ModelVersionCompatibility {
    VERSIONS_COMPATIBLE,
    RECEIVED_MODEL_VERSION_LOWER,
    RECEIVED_MODEL_VERSION_HIGHER,
}
