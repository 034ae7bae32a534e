package unnamed;

public class Geometry {
	private static Vector2 scratch = new Vector2();

	/**
	 * Computes the distance from a point to a segment.
	 * @param px, py the point
	 * @param p1x, p1y the first point of the segment
	 * @param p2x, p2y the second point of the segment
	 * @return the distance from the point to the segment.
	 */
	public static float pointSegmentDistance (float px, float py, float p1x, float p1y, float p2x, float p2y) {
		// direction of the segment
		float xx = p2x - p1x;
		float yy = p2y - p1y;

		// vector from start point of segment to the point to check
		float ux = px - p1x;
		float uy = py - p1y;

		// A zero-length segment makes lengthS 0, so the divisions below give NaN or infinity.
		float lengthS = (float)Math.sqrt( xx*xx + yy*yy );
		
		// projection of the point onto the segment
		float uu = (xx*ux + yy*uy) / lengthS;

		// find closest point
		float dist;
		// uu is the projection length along the segment. Below 0 the nearest point is p1; above
		// lengthS it is p2.
		if (uu < 0) {
			dist = (float) Math.sqrt( ux*ux + uy*uy );
		} else if (uu > lengthS) {
			uu = px - p2x;
			uy = py - p2y;
			dist = (float) Math.sqrt ( uu*uu + uy*uy );
		} else {
			// Cross product over length gives the perpendicular distance. Example: segment
			// (0,0)-(2,0), point (1,3): |2*3 - 0| / 2 = 3.
			dist = Math.abs ( xx*uy - yy*ux ) / lengthS;
		}
		return dist;
	}

	/**
	 * Computes a signed distance from the line through a segment.
	 * 
	 * @param px, py the point
	 * @param p1x, p1y the first point of the segment
	 * @param p2x, p2y the second point of the segment
	 * @return the signed distance from the line
	 */
	public static float signedLineDistance(float px, float py, float p1x, float p1y, float p2x, float p2y) {
		// represents the line connecting the two points as a normal vector

		float d = (float)Math.sqrt(
				(p2x - p1x)*(p2x - p1x) +
				(p2y - p1y)*(p2y - p1y)
				);

		float a = p1y - p2y;
		float b = p2x - p1x;
		float c = p1x*p2y - p2x*p1y;
		// The sign tells which side of the line from p1 to p2 the point is on. Example: p1 (0,0),
		// p2 (1,0), point (0,2): a=0, b=1, c=0, result 2.
		return (a*px + b*py + c) / d;
	}

	public static Vector2 pointA = new Vector2();
	public static Vector2 pointB = new Vector2();
	public static Vector2 pointC = new Vector2();
	public static Vector2[] pointBuffer = new Vector2 [2];
}
