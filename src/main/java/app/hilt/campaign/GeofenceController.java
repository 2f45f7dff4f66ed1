package app.hilt.campaign;

/**
 * Injector that the CampaignsFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface GeofenceController {
}
