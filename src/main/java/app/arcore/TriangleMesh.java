/*
 * Holds integer program, attribute and uniform slots for a gem and for a shadow, the shadow's quad
 * vertex buffer, three matrix arrays and an RGB color. addTriangle turns a triangle into
 * interleaved position and normal floats, three vertices at a time, with one shared outward normal
 * per triangle.
 */
package app.arcore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class TriangleMesh {
   public int gemProgram;
   public int gemPositionAttrib;
   public int gemNormalAttrib;
   public int gemMvpUniform;
   public int gemModelUniform;
   public int gemColorUniform;
   public int gemVertexCount;
   public FloatBuffer gemVerts;
   public int shadowProgram;
   public int shadowPositionAttrib;
   public int shadowMvpUniform;
   public final FloatBuffer shadowVerts;
   /**
    * Each matrix array holds a 4x4 matrix as 16 floats.
    */
   public final float[] modelMatrix = new float[16];
   public final float[] modelViewMatrix = new float[16];
   public final float[] mvpMatrix = new float[16];
   public float[] color;

   public TriangleMesh() {
      // Unit quad lying in the XZ plane
      FloatBuffer buffer = ByteBuffer
              .allocateDirect(48)
              .order(ByteOrder.nativeOrder())
              .asFloatBuffer();
      // The 48 bytes hold exactly four vertices of three floats at four bytes each, spanning -1 to
      // 1 on X and Z at height 0; native byte order matches how the platform reads direct buffers.
      buffer.put(new float[] {
              -1.0F, 0.0F, -1.0F, 1.0F, 0.0F, -1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F
      });
      // Rewinds to 0 so reads start at the first vertex and not after the last value put.
      buffer.position(0);
      this.shadowVerts = buffer;
      // The default color runs from 0 to 1 per channel: full red, about 72 percent green and
      // almost no blue.
      float[] rgb = new float[3];
      rgb[0] = 1.0F;
      rgb[1] = 0.718F;
      rgb[2] = 0.012F;
      this.color = rgb;
   }

   /**
    * Appends the three vertices of a triangle to the list as interleaved position and
    * unit face normal values, the normal pointing away from the origin.
    */
   public static final void addTriangle(ArrayList vertexData, float[] p0, float[] p1, float[] p2) {
      // The two edges leaving p0 feed the cross product edge1 × edge2 below.
      float[] edge1 = new float[]{p1[0] - p0[0], p1[1] - p0[1], p1[2] - p0[2]};
      float[] edge2 = new float[]{p2[0] - p0[0], p2[1] - p0[1], p2[2] - p0[2]};
      float[] normal = new float[3];
      normal[0] = edge1[1] * edge2[2] - edge2[1] * edge1[2];
      normal[1] = edge1[2] * edge2[0] - edge2[2] * edge1[0];
      normal[2] = edge1[0] * edge2[1] - edge1[1] * edge2[0];
      float centerX = (p0[0] + p1[0] + p2[0]) / (float)3;
      float centerY = (p0[1] + p1[1] + p2[1]) / (float)3;
      float centerZ = (p0[2] + p1[2] + p2[2]) / (float)3;
      // The dot product of the centroid with the normal shows whether the normal points toward the
      // origin, and a negative value flips it. For (1,0,0), (0,1,0), (0,0,1) the normal is
      // (1,1,1), the centroid (1/3,1/3,1/3) and the dot 1, so it is kept.
      float facing = centerX * normal[0] + centerY * normal[1] + centerZ * normal[2];
      if(facing < (float)0) {
         normal = new float[]{-normal[0], -normal[1], -normal[2]};
      }

      // For the example above the length is √3, giving a unit normal of about 0.577 per axis; a
      // triangle with collinear points gives length 0, and the divisions below then yield NaN.
      float length = (float)Math.sqrt(normal[2] * normal[2] + (normal[1] * normal[1] + normal[0] * normal[0]));
      Iterator iterator = CollectionsKt.listOf(new float[][]{p0, p1, p2}).iterator();
      while(iterator.hasNext()) {
         // Each vertex adds six boxed Floats, x, y, z, nx, ny and nz, so the list grows by 18
         // values per triangle.
         Float[] values = new Float[6];
         float[] vertex = (float[])iterator.next();
         values[0] = vertex[0];
         values[1] = vertex[1];
         values[2] = vertex[2];
         values[3] = normal[0] / length;
         values[4] = normal[1] / length;
         values[5] = normal[2] / length;
         vertexData.addAll(CollectionsKt.listOf(values));
      }

   }
}
