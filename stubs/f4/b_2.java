// Stand-in for the geolocator plugin (error codes, each with its description).
package f4;

public enum b_2 {
    errorWhileAcquiringPosition("An error occurred while acquiring the position."),
    locationServicesDisabled("The location services of the device are disabled.");

    private final String description;

    b_2(String description) {
        this.description = description;
    }

    public String a() {
        return description;
    }
}
