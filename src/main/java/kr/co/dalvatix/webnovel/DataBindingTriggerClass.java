/*
 * An empty class with no fields or methods, so it holds no state.
 */
package kr.co.dalvatix.webnovel;

public class DataBindingTriggerClass {
}
