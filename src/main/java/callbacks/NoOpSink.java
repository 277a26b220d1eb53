package callbacks;

/** Empty implementation of {@link WeatherModelConverter}. */
public final class NoOpSink implements WeatherModelConverter {
}
