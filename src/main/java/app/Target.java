package app;

public class Target {
}
