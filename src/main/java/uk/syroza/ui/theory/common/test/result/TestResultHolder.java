/*
 * Declares an empty final class with no fields or methods.
 */
package uk.syroza.ui.theory.common.test.result;

public final class TestResultHolder{

}
