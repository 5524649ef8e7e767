package config;

/** Configuration a session is built with. */
public class Config {
}
