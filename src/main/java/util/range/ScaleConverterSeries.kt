/*
 * Abstract ScaleConverter that can also be iterated as a sequence of ScaleConverters.
 */
package util.range

abstract class ScaleConverterSeries : ScaleConverter, Iterable<ScaleConverter>
