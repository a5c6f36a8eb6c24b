// Stand-in for the ad SDK's ad request metadata (Unity's SCAR adapter uses it as a type only).
package ads

class AdMetadata
