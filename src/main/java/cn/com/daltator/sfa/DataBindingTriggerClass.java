package cn.com.daltator.sfa;

/**
 * <p>Do not use this class! This is just an empty class
 * to ensure that the android gradle plugin generates
 * a proper ClassName.java file that our annotation
 * processor can read to fill the remaining resource
 * repositories with resources from libraries.</p>
 *
 * <p>There are no guards in place to ensure that you
 * actually respect this. But you have been warned :)</p>
 */

public class DataBindingTriggerClass {
}
