// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.status;

/** Told of every status change of a broadcast, and of the status that carries an error. */
public interface LicenseListener {
    void onLicenseUpdated(LicenseState status);

    void onLicenseReleased(LicenseState status);
}
