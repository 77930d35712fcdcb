/*
 * Three states of an update: idle, a new update loading, and a new update loaded.
 */
package unnamed;

public enum  UpdateState
{
    IDLE, NEW_UPDATE_LOADING, NEW_UPDATE_LOADED
}
