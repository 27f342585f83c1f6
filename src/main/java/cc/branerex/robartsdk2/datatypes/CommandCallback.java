package cc.branerex.robartsdk2.datatypes;

/**
 * This interface is used for callbacks made by commands.
 */
public interface CommandCallback extends RequestCallbackBase {

}
